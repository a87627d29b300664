package json;

import c5.o0_2;
import c5.z0_2;

import java.lang.reflect.Type;

import springfox.documentation.spring.web.json.Json;

/**
 * Writes the raw text of a springfox {@link Json} value to the serializer output.
 */
public class JsonSerializer implements z0_2 {

  public static final JsonSerializer instance = new JsonSerializer();

  @Override
  public void c(o0_2 jgen, Object o, Object extra, Type type, int idx) {
    // The cast is unchecked, so an object that is not a Json throws ClassCastException.
    jgen.n().write(((Json) o).value());
  }
}
