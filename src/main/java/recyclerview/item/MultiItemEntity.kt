/*
 * Local interface extending the adapter library's MultiItemEntity, adding no members.
 */
package recyclerview.item

import com.chad.library.adapter.base.entity.MultiItemEntity as BaseMultiItemEntity

interface MultiItemEntity : BaseMultiItemEntity
