// Stand-in for the metadata's serialized function: its name.
package metadata

class FunctionProto(val name: String)
