// Stand-in for Mojang authlib's GameProfile (not served); only the members the game calls.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName) {
}
