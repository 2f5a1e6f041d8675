/*
 * Stand-in for Google Mobile Ads' DFP request (doubleclick PublisherAdRequest and its Builder): a
 * request keeps the targeting set on its builder (location, gender, birthday, content url).
 */
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

import java.util.Date;

public class PublisherAdRequest {
    private static final int GENDER_UNKNOWN = 0;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private final Location location;
    private final int gender;
    private final Date birthday;
    private final String contentUrl;

    private PublisherAdRequest(Builder builder) {
        location = builder.location;
        gender = builder.gender;
        birthday = builder.birthday;
        contentUrl = builder.contentUrl;
    }

    public Location getLocation() {
        return location;
    }

    public int getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public static class Builder {
        private Location location;
        private int gender = GENDER_UNKNOWN;
        private Date birthday;
        private String contentUrl;

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
