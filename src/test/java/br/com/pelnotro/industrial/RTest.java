/*
 * Checks that every static int id declared in R's nested classes has 0x7f as its top byte, that
 * each nested class uses one type byte of its own, and that no id appears twice across all of
 * them.
 */
package br.com.pelnotro.industrial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHoldsItsOwnTypeByteUnderThePackageAndNoIdRepeats() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        // The null receiver works only for static fields.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // Takes bits 16 to 23; for example, 0x7f020003 gives a type byte of 0x02.
        int idType = (id >> 16) & 0xff;
        // The first field read fixes the type byte for the rest of its class.
        if (typeByte == null) {
          typeByte = idType;
          assertTrue(name + " shares its type byte", typeBytes.add(typeByte));
        }
        assertEquals(name, (int) typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
  }
}
