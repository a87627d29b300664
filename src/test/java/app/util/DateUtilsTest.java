package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void separatorsAndDefaultPattern() {
        assertEquals("2024.01.15", DateUtils.insertSeparators("20240115".toCharArray(), "."));
        long millis = DateUtils.parseToMillis("2024-01-15 08:30:00", "yyyy-MM-dd HH:mm:ss");
        // an empty pattern falls back to yyyy-MM-dd HH:mm:ss; 20 minutes earlier is the boarding stop
        assertEquals("2024-01-15 08:10:00", DateUtils.formatMillis(millis - 20 * 60 * 1000, ""));
    }
}
