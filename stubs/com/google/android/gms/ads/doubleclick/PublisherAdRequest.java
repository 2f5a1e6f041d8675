/*
 * Stand-in for Google Mobile Ads' DFP request (doubleclick PublisherAdRequest and its Builder): a
 * request keeps the targeting set on its builder (location, gender, birthday, content url), held
 * as the AdMob request stand-in holds it.
 */
package com.google.android.gms.ads.doubleclick;

import android.location.Location;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;

public class PublisherAdRequest {
    /**
     * No GENDER_UNKNOWN here, unlike Google Mobile Ads' PublisherAdRequest, which declares it.
     */
    public static final int GENDER_MALE = AdRequest.GENDER_MALE;
    public static final int GENDER_FEMALE = AdRequest.GENDER_FEMALE;

    private final AdRequest request;

    private PublisherAdRequest(AdRequest request) {
        this.request = request;
    }

    public Location getLocation() {
        return request.getLocation();
    }

    public int getGender() {
        return request.getGender();
    }

    public Date getBirthday() {
        return request.getBirthday();
    }

    public String getContentUrl() {
        return request.getContentUrl();
    }

    public static class Builder {
        private final AdRequest.Builder builder = new AdRequest.Builder();

        public Builder setLocation(Location location) {
            builder.setLocation(location);
            return this;
        }

        public Builder setGender(int gender) {
            builder.setGender(gender);
            return this;
        }

        public Builder setBirthday(Date birthday) {
            builder.setBirthday(birthday);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            builder.setContentUrl(contentUrl);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(builder.build());
        }
    }
}
