/**
 * Declares an empty package-private class with no fields or methods.
 */
class FinestraPrincipale$1 {}
