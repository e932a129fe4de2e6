/*
 * Wraps a local PlayerDataSource and adds no members of its own.
 */
package alvovan.kids.learning.games.data.source

class PlayerRepository(private val localDataSource: PlayerDataSource) : PlayerDataSource
