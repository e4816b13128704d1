// Stand-in for FlightLib's flying poses.
package com.possible_triangle.flightlib.api;

public enum FlyingPose {
    UPRIGHT, SUPERMAN
}
