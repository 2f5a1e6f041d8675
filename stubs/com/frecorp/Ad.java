/*
 * Stand-in for the Frecorp ad SDK's ad, as its listeners see it.
 */
package com.frecorp;

public interface Ad {
}
