// Stand-in for the compiler's type and type constructor: a type's constructor names its
// declaration (a class or type-alias descriptor), or none.
package kotlintypes

class ConcreteType(val constructor: TypeConstructor)

class TypeConstructor(val declarationDescriptor: Any?)
