/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.cyvirel.esunny.mbl.entity.me;

public class FlashMyProduct {
}
