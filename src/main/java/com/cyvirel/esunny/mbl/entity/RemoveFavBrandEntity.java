/*
 * Response holding success and code strings, with an explicit public no-argument constructor.
 */
package com.cyvirel.esunny.mbl.entity;

public class RemoveFavBrandEntity extends BaseResEntity {
    public  String success;
    public String code;
    public RemoveFavBrandEntity(){};
}
