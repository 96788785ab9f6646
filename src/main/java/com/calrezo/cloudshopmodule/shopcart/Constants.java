/*
 * Empty public class in the shopcart package; it declares no fields or methods.
 */
package com.calrezo.cloudshopmodule.shopcart;

public class Constants {
}
