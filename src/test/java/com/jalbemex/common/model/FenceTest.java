/*
 * Builds a POI from JSON, makes a circular fence and a square polygon fence from it, and checks
 * which points count as inside. The cases are the circle's rim, just past the rim, and a point
 * mirrored through the origin for the polygon.
 */
package com.jalbemex.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalbemex.core.model.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FenceTest {

    @Test
    public void poiFromJsonAndPointInFence() {
        POI gate = POI.fromJson("{\"name\":\"Gate 12\",\"buildId\":\"860100010120100001\",\"floor\":\"F4\",\"x\":30,\"y\":-40}");
        Location at = gate.getLocation(); // y is stored as its absolute value
        assertEquals("F4", at.getFloor());

        Fence circle = new Fence(gate.getBuildId(), gate.getFloor(), 5f, at);
        // Centre (30,40): the offsets are 3 and 4, so the distance is 5 and equals the radius; the
        // boundary counts as inside.
        assertTrue(circle.isInFence(33, 44));   // 5 away: on the rim
        assertFalse(circle.isInFence(34, 44));  // 5.66 away

        Fence square = new Fence("b", "F4", Arrays.asList(new Location(0, 0), new Location(20, 0),
                new Location(20, 20), new Location(0, 20)));
        // Passing a list of points instead of a radius and centre makes a polygon fence.
        assertEquals(Fence.TYPE_FENCE_POLYGON, square.getType());
        assertTrue(square.isInFence(10, 10));
        assertTrue(square.isInFence(-10, -10)); // mirrored
        assertFalse(square.isInFence(30, 10));
    }
}
