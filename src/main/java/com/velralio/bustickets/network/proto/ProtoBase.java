/*
 * Declares an empty final class with no fields or methods.
 */
package com.velralio.bustickets.network.proto;

public final class ProtoBase {
}
