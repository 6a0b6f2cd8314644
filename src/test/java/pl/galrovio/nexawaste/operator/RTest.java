/*
 * Reads every field of each class nested in R by reflection, and fails if an id lacks 0x7f in its
 * top byte, shares its third byte with another nested class, or repeats.
 */
package pl.galrovio.nexawaste.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

  @Test
  public void idsLieInTheAppPackageWithOneTypePerClassAndNoRepeats() throws Exception {
    Map<Integer, Class<?>> owners = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      for (Field field : kind.getDeclaredFields()) {
        String name = kind.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertEquals(name + " lies outside the app package", 0x7f, id >>> 24);
        // The shift binds before the mask, so 0x7f040001 yields 0x04; putIfAbsent returns the
        // class that first claimed that byte.
        Class<?> owner = owners.putIfAbsent(id >> 16 & 0xff, kind);
        assertTrue(name + " has another class's type", owner == null || owner == kind);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
  }
}
