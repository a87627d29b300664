/*
 * Date helpers built on SimpleDateFormat, which uses the device's default locale and time zone for
 * both parsing and formatting.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DateUtils {
  public static long parseToMillis(String date, String pattern) {
    DateFormat format = new SimpleDateFormat(pattern);
    Date d = new Date();
    try {
      // On a ParseException d keeps the current time, so unparsable input yields the current
      // moment in milliseconds rather than an error.
      d = format.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return d.getTime();
  }

  /**
   * 将时间戳转换为 yyyy.MM.dd
   */
  public static String formatDateStamp(String date) {
    DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
    // date must hold decimal milliseconds; non-numeric text throws NumberFormatException.
    long dataLong = new Long(date);
    Date d = new Date(dataLong);
    return format.format(d);
  }

  public static String insertSeparators(char[] chars, String separator) {
    StringBuffer str = new StringBuffer();
    for (int i = 0; i < chars.length; i++) {
      // A separator goes before indices 4 and 6, so "abcdefgh" with "-" becomes "abcd-ef-gh".
      if (i == 4 || i == 6) {
        str.append(separator);
      }
      str.append(chars[i]);
    }
    return str.toString();
  }

  /**
   * 毫秒转日期
   */
  public static String formatMillis(long millis, String format) {
    if (format == null || format.isEmpty()) {
      format = "yyyy-MM-dd HH:mm:ss";
    }
    SimpleDateFormat fmt = new SimpleDateFormat(format);
    Date date = new Date(millis);
    return fmt.format(date);
  }
}
