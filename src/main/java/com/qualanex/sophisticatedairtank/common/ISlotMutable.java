/*
 * Declares setters for an implementor's x and y values, with names carrying the
 * sophisticatedairtank$ prefix.
 */
package com.qualanex.sophisticatedairtank.common;

public interface ISlotMutable {
    void sophisticatedairtank$setX(int x);
    void sophisticatedairtank$setY(int y);
}
