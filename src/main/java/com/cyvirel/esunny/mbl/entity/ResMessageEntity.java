/*
 * Response that carries a list of messages, each with a title, content, a time string and an
 * ancId.
 */
package com.cyvirel.esunny.mbl.entity;

import java.util.ArrayList;

public class ResMessageEntity extends BaseResEntity {
    private static final long serialVersionUID = 2689923012503752633L;

    /**
     * This is a non-static inner class, so each instance needs an enclosing ResMessageEntity.
     */
    public class MessageEntity extends BaseEntity {


        private static final long serialVersionUID = -7529788267683085016L;

        public String putawayTimeStr;

        public String title;

        public String content;

        public String ancId;

    }

    public ArrayList<MessageEntity> data;

}
