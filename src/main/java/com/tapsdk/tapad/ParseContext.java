/*
 * Collects skipped names in arrival order, duplicates included, across every parse call that
 * shares it.
 */
package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;

/**
 * What a parse noted: the names of the fields it skipped.
 */
public final class ParseContext {
    public final List<String> skipped = new ArrayList<>();
}
