package recyclerview.item

import com.chad.library.adapter.base.entity.b_2

interface MultiItemEntity : b_2
