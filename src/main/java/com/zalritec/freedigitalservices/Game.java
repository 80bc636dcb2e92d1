/*
 * Plain mutable holder filled field by field through its setters; no value is checked or
 * defaulted, so each getter returns null until its setter has run.
 */
package com.zalritec.freedigitalservices;

/**
 * One game of the catalogue that GamejoActivity loads: its page, its English name and its thumbnail.
 */
public class Game {
    private String url;
    private String name;
    private String thumb;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
