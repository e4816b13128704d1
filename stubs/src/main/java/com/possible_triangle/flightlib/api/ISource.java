// Stand-in for FlightLib's jetpack source.
package com.possible_triangle.flightlib.api;

public interface ISource {
}
