/*
 * Declares an empty public class that has no members.
 */
package com.calrezo.cloudshopmodule.salesactivity;

public class Contacts {
}
