/*
 * Pairs a type with an annotation class as one value; forType fills in DefaultKey. equals and
 * hashCode both use only these two classes, so equal keys hash alike.
 */
package app.inject;

public final class Key {
    public final Class annotationType;
    public final Class type;

    public Key(Class annotationType, Class type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static Key forType(Class type) {
        return new Key(DefaultKey.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) return true;

        if(o == null || getClass() != o.getClass()) return false;

        Key other = (Key) o;
        if(!type.equals(other.type)) return false;
        return annotationType.equals(other.annotationType);
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode();
        result = 31*result + annotationType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class annotationType = this.annotationType;

        // forType(String.class) prints as java.lang.String; any other annotation adds a leading @,
        // its name and a space.
        if(annotationType == DefaultKey.class) return type.getName();

        return '@'+annotationType.getName()+' '+type.getName();
    }
}
