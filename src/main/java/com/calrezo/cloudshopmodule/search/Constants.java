/*
 * Groups the search command number and the search request path as constants.
 */
package com.calrezo.cloudshopmodule.search;

public class Constants {
    public class Command {
        public static final int COMMAND_SEARCH = 5000;
    }

    public class Path {
        public static final String PATH_SEARCH = "ysnewbuyer/63/market/search/search.do";
    }
}
