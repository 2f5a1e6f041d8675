/*
 * Checks that PrineRelSDKSettings' ad request builders fill in location, gender, birthday and
 * content URL from the device and the PrineRel user settings. It also checks that the MoPub
 * keyword string follows the same settings. PrineRel is a shared instance, so age and gender set
 * in one test persist, and they are reset after each test.
 */
package prinerel.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import prinerel.sdk.base.PrineRel;

@RunWith(RobolectricTestRunner.class)
public class PrineRelSDKSettingsTest {
    /**
     * Age 0 gives no birthday and an empty age keyword, as the second half of the test below
     * shows.
     */
    @After
    public void forgetUser() {
        PrineRel.getInstance().setAge(0);
        PrineRel.getInstance().setGender(-1);
    }

    @Test
    public void requestsCarryTheDevicesLocationAndTheUsersGenderAndBirthdayAndMopubGetsKeywords() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(41.0);
        fix.setTime(1000);
        // The last known GPS location, at latitude 41.0, is what both request types are expected
        // to carry.
        shadowOf(activity.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        PrineRel.getInstance().init(activity, new JSONObject());
        PrineRel.getInstance().setAge(30);
        PrineRel.getInstance().setGender(1);

        // The birthday is derived from the age alone: with age 30 it is February 1 of the current
        // year minus 30.
        Date birthday = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR) - 30, Calendar.FEBRUARY, 1).getTime();
        AdRequest admob = PrineRelSDKSettings.getAdRequestBuilder(activity).build();
        assertEquals(41.0, admob.getLocation().getLatitude(), 0);
        // Gender 1 maps to female in both request types and to f in the keywords.
        assertEquals(AdRequest.GENDER_FEMALE, admob.getGender());
        assertEquals(birthday, admob.getBirthday());
        PublisherAdRequest dfp = PrineRelSDKSettings.getPublisherAdRequest(activity).build();
        assertEquals(41.0, dfp.getLocation().getLatitude(), 0);
        assertEquals(PublisherAdRequest.GENDER_FEMALE, dfp.getGender());
        assertEquals(birthday, dfp.getBirthday());
        assertEquals("m_age:30,m_gender:f", PrineRelSDKSettings.getMopubKeywords());

        PrineRel.getInstance().setAge(0);
        PrineRel.getInstance().setGender(0);
        // With age 0 no birthday is set and the age keyword is empty but its comma stays, giving
        // ,m_gender:m for gender 0.
        assertNull(PrineRelSDKSettings.getAdRequestBuilder(activity).build().getBirthday());
        assertEquals(AdRequest.GENDER_MALE, PrineRelSDKSettings.getAdRequestBuilder(activity).build().getGender());
        assertEquals(",m_gender:m", PrineRelSDKSettings.getMopubKeywords());
    }

    @Test
    public void requestsCarryTheIntentsContentUrlOnlyWhenItStartsWithHttpOrSite() {
        Intent intent = new Intent().putExtra("PRINEREL_CONTENT_URL", "https://game.example/match");
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        assertEquals("https://game.example/match", PrineRelSDKSettings.getAdRequestBuilder(activity).build().getContentUrl());
        assertEquals("https://game.example/match", PrineRelSDKSettings.getPublisherAdRequest(activity).build().getContentUrl());

        // The builders read the extra from the activity's current intent on each call, so changing
        // it after setup takes effect. A value without an http scheme is left out of both request
        // types.
        activity.getIntent().putExtra("PRINEREL_CONTENT_URL", "game.example/match");
        assertNull(PrineRelSDKSettings.getAdRequestBuilder(activity).build().getContentUrl());
        assertNull(PrineRelSDKSettings.getPublisherAdRequest(activity).build().getContentUrl());
    }
}
