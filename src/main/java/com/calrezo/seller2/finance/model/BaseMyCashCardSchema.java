/*
 * Serializable wrapper that only holds a list of cash card entries, so the whole list can be
 * passed or stored as one object.
 */
package com.calrezo.seller2.finance.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseMyCashCardSchema implements Serializable {

    /**
     * Stays null until setCardsList is called; callers should not assume an empty list.
     */
    private ArrayList<MyCashCardSchema> cardsList;

    public ArrayList<MyCashCardSchema> getCardsList() {
        return cardsList;
    }

    public void setCardsList(ArrayList<MyCashCardSchema> cardsList) {
        this.cardsList = cardsList;
    }
}
