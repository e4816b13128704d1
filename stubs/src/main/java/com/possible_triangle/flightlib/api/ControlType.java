// Stand-in for FlightLib's control types.
package com.possible_triangle.flightlib.api;

public enum ControlType {
    ALWAYS, TOGGLE, HOLD
}
