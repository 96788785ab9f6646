/*
 * Declares an empty public class with no fields or methods.
 */
package com.calrezo.cloudshopmodule.main;

public class Contants {
}
