<AmlText text="Welcome to the mobile portal." bold="true"/><AmlBreak/><AmlText text="Pick a channel from the list."/>
