/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.calrezo.sellermodule.scancode.model;

public class QRCodeVM {
}
