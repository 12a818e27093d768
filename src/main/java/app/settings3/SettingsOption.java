/*
 * An immutable pairing of a String label with an enum value; two instances are equal only when
 * both the label and the value are equal.
 */
package app.settings3;

public final class SettingsOption {
    public final String label;
    public final Enum value;

    public SettingsOption(String str, Enum value) {
        this.label = str;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SettingsOption) && this.label.equals(((SettingsOption) obj).label) && this.value.equals(((SettingsOption) obj).value);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is label.hashCode() * 31 + value.hashCode(). It uses the same two fields equals
        // compares, so equal options hash alike. Both fields must be non-null, or this throws.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SettingsOption(label=" + this.label + ", value=" + this.value + ")";
    }
}
