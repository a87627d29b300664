package json;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

/**
 * Writes the raw text of a springfox {@link Json} value to the serializer output.
 */
public class JsonSerializer implements ObjectSerializer {

  public static final JsonSerializer instance = new JsonSerializer();

  @Override
  public void write(JSONSerializer jgen, Object o, Object extra, Type type, int idx) throws IOException {
    // The cast is unchecked, so an object that is not a Json throws ClassCastException.
    jgen.getWriter().write(((Json) o).value());
  }
}
