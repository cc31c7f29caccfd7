/*
 * Declares an empty request body type with no fields or behavior.
 */
package com.quavalio.b.network.request;

public class RequestBody {
}
