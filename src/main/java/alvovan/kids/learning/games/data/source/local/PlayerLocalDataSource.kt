package alvovan.kids.learning.games.data.source.local

import alvovan.kids.learning.games.data.source.PlayerDataSource

/**
 *  An empty implementation of PlayerDataSource
 */
class PlayerLocalDataSource : PlayerDataSource
