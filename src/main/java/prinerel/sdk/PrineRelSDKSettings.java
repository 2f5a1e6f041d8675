/*
 * Turns the stored user profile into ad targeting. It reads gender, age and the last found
 * location from the shared PrineRel and PrineRelLocation singletons. Both builder methods run the
 * same steps in the same order: location, gender, an approximate birthday, then a content URL read
 * from the activity's intent. The keyword method encodes only age and gender as text.
 */
package prinerel.sdk;

import prinerel.sdk.base.PrineRel;
import prinerel.sdk.base.PrineRelLocation;
import prinerel.sdk.base.PrineRelLog;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Builds targeted AdMob / DFP requests and MoPub keywords from the PrineRel user data.
 */
public class PrineRelSDKSettings
{

	/**
	 * Returns a builder rather than a request so callers can add more targeting before build();
	 * the activity's intent gives the content URL.
	 */
	public static PublisherAdRequest.Builder getPublisherAdRequest(Activity activity)
	{

		PublisherAdRequest.Builder publisherAdRequestBuilder = new PublisherAdRequest.Builder();
		if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
			publisherAdRequestBuilder.setLocation(PrineRelLocation.getInstance().location());

		// Gender 1 maps to female and 0 to male; any other value leaves gender unset.
		switch (PrineRel.getInstance().getGender()) {
		case 1: // female
			publisherAdRequestBuilder.setGender(PublisherAdRequest.GENDER_FEMALE);
			break;
		case 0: // male
			publisherAdRequestBuilder.setGender(PublisherAdRequest.GENDER_MALE);
			break;
		}

		// An age of 0 or below means unknown and sets no birthday.
		if (PrineRel.getInstance().getAge() > 0) {

			int birthDayYear = Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge();

			// Only the year carries meaning: age 30 gives the current year minus 30. Calendar
			// months count from zero, so month 1 makes the date February 1.
			GregorianCalendar birthDay = new GregorianCalendar(birthDayYear, 1, 1);

			publisherAdRequestBuilder.setBirthday(birthDay.getTime());
		}
		setContentUrl(activity, publisherAdRequestBuilder);
		return publisherAdRequestBuilder;
	}

	/**
	 * Runs the same targeting steps as getPublisherAdRequest, but on a plain AdRequest.Builder.
	 */
	public static AdRequest.Builder getAdRequestBuilder(Activity activity)
	{

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		if (PrineRelLocation.isStarted() && PrineRelLocation.getInstance().isFound())
			adRequestBuilder.setLocation(PrineRelLocation.getInstance().location());

		switch (PrineRel.getInstance().getGender()) {
		case 1: // female
			adRequestBuilder.setGender(AdRequest.GENDER_FEMALE);
			break;
		case 0: // male
			adRequestBuilder.setGender(AdRequest.GENDER_MALE);
			break;
		}

		if (PrineRel.getInstance().getAge() > 0) {

			int birthDayYear = Calendar.getInstance().get(Calendar.YEAR) - PrineRel.getInstance().getAge();

			GregorianCalendar birthDay = new GregorianCalendar(birthDayYear, 1, 1);

			adRequestBuilder.setBirthday(birthDay.getTime());
		}
		setContentUrl(activity, adRequestBuilder);
		return adRequestBuilder;
	}

	/**
	 * Builds comma-joined key:value pairs. Age 30 with gender 1 gives "m_age:30,m_gender:f". With
	 * no age the string starts with the comma, as in ",m_gender:m", and with neither value it is
	 * empty.
	 */
	public static String getMopubKeywords()
	{

		// Pass GENDER and AGE as a keyword
		String keywords = "";
		if (PrineRel.getInstance().getAge() > 0) {
			keywords = "m_age:" + PrineRel.getInstance().getAge();
		}
		switch (PrineRel.getInstance().getGender()) {
		case 0: // male
			keywords += ",m_gender:m";
			break;
		case 1: // female
			keywords += ",m_gender:f";
			break;
		}
		return keywords;
	}

	/**
	 * Set ContentURL to request via contentUrl field of activity intent
	 * (PRINEREL_CONTENT_URL)
	 * 
	 * @param activity
	 * @param adBuilder
	 *            (AdRequest.Builder or PublisherAdRequest.Builder)
	 */
	private static void setContentUrl(Activity activity, Object adBuilder)
	{

		// A null activity leaves the builder without a content URL.
		if (activity == null) {
			return;
		}
		String contentUrl = activity.getIntent().getStringExtra("PRINEREL_CONTENT_URL");
		if (contentUrl != null) {
			// The "http" check also accepts https; any other prefix is only logged and never set
			// on the builder.
			if (!contentUrl.startsWith("http") && !contentUrl.startsWith("site")) {
				PrineRelLog.log("Content URL must be start with 'http' or 'site' (https://support.google.com/admob/answer/6270563)");
			}
			else {

				PrineRelLog.log("PRINEREL_CONTENT_URL " + contentUrl);

				// The parameter is an Object so both builder types share this code; any other type
				// is ignored.
				if (adBuilder instanceof PublisherAdRequest.Builder) {
					((PublisherAdRequest.Builder) adBuilder).setContentUrl(contentUrl);
				}
				else if (adBuilder instanceof AdRequest.Builder) {
					((AdRequest.Builder) adBuilder).setContentUrl(contentUrl);
				}
			}
		}
	}
}
