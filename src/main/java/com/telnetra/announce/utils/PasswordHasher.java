package com.telnetra.announce.utils;

/**
 * Same hash as util.PasswordHasher.
 */
public class PasswordHasher extends com.telnetra.announce.util.PasswordHasher {
}
