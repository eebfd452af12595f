/*
 * Empty community adapter type; each channel model holds its own instance.
 */
package com.drateno.sdk.game.community;

public class YgCommunityAdapterBase {
}
