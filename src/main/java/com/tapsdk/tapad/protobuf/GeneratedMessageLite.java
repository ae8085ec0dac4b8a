/*
 * build hands the caller the builder's own instance and sets built; the next copyOnWrite swaps in
 * a clone before anything changes.
 */
package com.tapsdk.tapad.protobuf;

/**
 * Base of the SDK's request messages. A builder writes to its instance until build(); after that,
 * copyOnWrite copies the instance first, so a built message never changes.
 */
public abstract class GeneratedMessageLite implements Cloneable {

    public static final class Builder {
        public GeneratedMessageLite instance;
        public boolean built;

        public Builder(GeneratedMessageLite instance) {
            this.instance = instance;
        }

        public final void copyOnWrite() {
            if (built) {
                // Object.clone copies fields shallowly, so referenced objects stay shared with the
                // built message.
                instance = instance.clone();
                built = false;
            }
        }

        public final GeneratedMessageLite build() {
            built = true;
            return instance;
        }
    }

    @Override
    protected GeneratedMessageLite clone() {
        try {
            return (GeneratedMessageLite) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so reaching this means the JVM broke its contract.
            throw new AssertionError(e);
        }
    }
}
