/*
 * Declares an empty UserInfo type with no fields or methods.
 */
package com.calrezo.seller2.personal.model;

public class UserInfo {

}
