// Stand-in for the compiler's depth-first search neighbours (DFS.Neighbors): the nodes next to one.
package graph;

/** Gives the nodes next to a node in a graph search. */
public interface NeighborProvider {
    Iterable<?> neighbors(Object node);
}
