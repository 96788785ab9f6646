/*
 * Declares an empty public class that has no fields or methods.
 */
package com.calrezo.cloudshopmodule.main.view;

public class Contants {
}
