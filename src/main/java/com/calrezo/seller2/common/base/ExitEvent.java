/*
 * Empty class with no fields or methods; its type alone carries meaning.
 */
package com.calrezo.seller2.common.base;

public class ExitEvent {
}
