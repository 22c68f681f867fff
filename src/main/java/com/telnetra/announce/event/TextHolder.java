/*
 * Wraps a single mutable String, which is set in the constructor or through setText.
 */
package com.telnetra.announce.event;

public class TextHolder {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextHolder(String text) {
        this.text = text;
    }

}
