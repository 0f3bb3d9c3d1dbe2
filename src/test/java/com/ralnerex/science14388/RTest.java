/*
 * Uses reflection on R's eight nested classes to check that each public id field has package byte
 * 0x7f, that each class uses one type byte no other class uses, and that no id repeats.
 */
package com.ralnerex.science14388;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    // An Android id is 0xPPTTEEEE: package byte 0x7f, one type byte per nested class, no id twice.
    @Test
    public void idsCarryPackageAndOneTypePerClass() throws Exception {
        Set<Integer> ids = new HashSet<>(), types = new HashSet<>();
        assertEquals(8, R.class.getDeclaredClasses().length);
        for (Class<?> c : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : c.getFields()) {
                int id = f.getInt(null);
                // For 0x7f020001 this yields type 0x02.
                int t = (id >> 16) & 0xff;
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes the class's type byte, and later fields must match it.
                if (type == null) {
                    type = t;
                    assertTrue(name + " shares a type byte", types.add(type));
                }
                assertEquals(name, (int) type, t);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // A nested class without public fields fails here.
            assertNotNull(c.getSimpleName() + " has no ids", type);
        }
    }
}
