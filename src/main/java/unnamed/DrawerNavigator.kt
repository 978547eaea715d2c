package unnamed

import androidx.tv.material3.DrawerState
import androidx.tv.material3.DrawerValue

/**
 * The drawer's state (tv-material's DrawerState) under the name the drawer code gives it: the
 * drawer column and its items key their pointer handlers on it, and a tap opens a closed drawer.
 */
class DrawerNavigator(initialValue: DrawerValue = DrawerValue.Closed) : DrawerState(initialValue)
