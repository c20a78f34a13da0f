/*
 * Checks the wording RelativeDateFormat.format gives for dates a set time before now, from seconds
 * up to over a year.
 */
package com.lanlerex.app.community;

import com.lanlerex.app.utils.RelativeDateFormat;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertEquals;

/**
 * The time line of the daily picks (BkAdapter) says how long ago an item was posted.
 */
public class RelativeDateFormatTest {
    private static String ago(long millis) {
        return RelativeDateFormat.format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void wordingFollowsTheAge() {
        long minute = 60000L;
        // 24 × 60 minutes is 86,400,000 ms, well within long.
        long day = 24 * 60 * minute;
        assertEquals("刚刚", ago(30 * 1000L));
        // Each age is a whole count of its unit plus a small margin, so 5 minutes and 1 second
        // reads as 5 minutes.
        assertEquals("5分钟前", ago(5 * minute + 1000));
        assertEquals("3小时前", ago(3 * 60 * minute + 1000));
        assertEquals("昨天", ago(day + minute));
        assertEquals("6天前", ago(6 * day + minute));
        assertEquals("2月前", ago(65 * day));
        assertEquals("1年前", ago(400 * day));
    }
}
