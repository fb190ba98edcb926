/*
 * Checks util helpers with fixed inputs: DateUtils parsing, day counting and Chinese date text;
 * WeekdayFormatter; PhoneValidator; DigitFormatter; and BitmapSampleSize.
 */
package com.zenlano.shenzhen.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The date, weekday, phone number, digit and sample-size rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseFormatRulesTest {

	@Test
	public void datesCountCalendarDaysAndReadInChinese() {
		// Two hours across midnight count as one day, so daysBetween counts calendar days, not
		// full 24-hour spans. A null pattern parses the full date-time form.
		assertEquals(1, DateUtils.daysBetween(DateUtils.parseDate("2014-03-01 23:00:00", null),
				DateUtils.parseDate("2014-03-02 01:00:00", null)));
		// A first date later than the second gives a negative count: going back one month across a
		// 28-day February gives -28.
		assertEquals(-28, DateUtils.daysBetween(DateUtils.parseDate("2014-03-01", "yyyy-MM-dd"),
				DateUtils.parseDate("2014-02-01", "yyyy-MM-dd")));
		// Text that does not fit the pattern gives null, both from parsing and from conversion.
		assertNull(DateUtils.parseDate("03/01", "yyyy-MM-dd"));
		assertNull(DateUtils.convertDateFormat("03/01", "yyyy-MM-dd", "MM-dd"));
		assertEquals("2014年03月01日", DateUtils.toChineseDate("2014-03-01 08:05:00", null, "yyyy-MM-dd"));
		assertEquals("03月01日", DateUtils.toChineseDate("20140301", "yyyyMMdd", "MM-dd"));
		// An output pattern without a day, or empty input, gives an empty string rather than null.
		assertEquals("", DateUtils.toChineseDate("2014-03-01", "yyyy-MM-dd", "MM"));
		assertEquals("", DateUtils.toChineseDate("", "yyyy-MM-dd HH:mm", "MM-dd"));

		Calendar calendar = Calendar.getInstance();
		// set changes only year, month and day, so the weekday follows from that date alone.
		calendar.set(2014, Calendar.MARCH, 2);
		assertEquals("星期日", WeekdayFormatter.getChineseWeekday(calendar));
		calendar.set(2014, Calendar.MARCH, 5);
		assertEquals("星期三", WeekdayFormatter.getChineseWeekday(calendar));
	}

	@Test
	public void phoneNumbersAndDigits() {
		// Of these inputs, only 11-digit numbers starting 13 or 18 pass. The 12 and 19 prefixes
		// fail, as do 10 and 12 digits.
		assertTrue(PhoneValidator.isValidPhone("13812345678"));
		assertTrue(PhoneValidator.isValidPhone("18812345678"));
		assertFalse(PhoneValidator.isValidPhone("12812345678"));
		assertFalse(PhoneValidator.isValidPhone("19812345678"));
		assertFalse(PhoneValidator.isValidPhone("1381234567"));
		assertFalse(PhoneValidator.isValidPhone("138123456789"));

		// Values under 10 gain a leading zero, and wider values are not cut.
		assertEquals("05", DigitFormatter.formatTwoDigits(5));
		assertEquals("12", DigitFormatter.formatTwoDigits(12));
		assertEquals("1234", DigitFormatter.formatTwoDigits(1234));
	}

	@Test
	public void sampleSizeIsAPowerOfTwoUpToEightThenAMultipleOfEight() {
		// 4000x3000 is 12,000,000 pixels, and a limit of -1 gives 1. For 1,000,000 the ratio is 12
		// and ceil(sqrt 12) = 4. For 200,000 the ratio 60 gives 8. For 100,000 the ratio 120 gives
		// 11, which is past 8 and rounds up to the multiple 16.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = 4000;
		options.outHeight = 3000;
		assertEquals(1, BitmapSampleSize.computeSampleSize(options, -1));
		assertEquals(4, BitmapSampleSize.computeSampleSize(options, 1000000));
		assertEquals(8, BitmapSampleSize.computeSampleSize(options, 200000));
		assertEquals(16, BitmapSampleSize.computeSampleSize(options, 100000));
	}
}
