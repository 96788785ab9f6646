/*
 * Plain model with three strings, ccid, category_name and picurl; it extends no base class.
 */
package com.cyvirel.esunny.mbl.entity.ret;

public class CategoryEntity {

    public String ccid;
    public String category_name;
    public String picurl;
}
