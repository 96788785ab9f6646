/*
 * Memberless class; an instance carries no data beyond its type.
 */
package com.calrezo.seller2.personal.event;

public class DismissLoading {
}
