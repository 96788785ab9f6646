/*
 * Response with a flat list of entries, each pairing an id and a name with a product name and a
 * boolean checked flag.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ResListingEntity extends BaseResEntity {
    private static final long serialVersionUID = -384082431047407527L;
    public ArrayList<ListingEntity> data;

    public class ListingEntity {
        public String id;
        public String name;
        public boolean checked;
        public String prodname;
    }


}
